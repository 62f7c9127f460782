/*
 * sortedDeclaredMethods asks comparatorFor for an ordering, then sorts the getDeclaredMethods
 * array in place before returning it. Either comparator gives a fixed order for the same set of
 * methods.
 */
package reflect;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;

import org.junit.FixMethodOrder;

/**
 * Sorts a class's declared methods in a repeatable order: by name hash by default,
 * or by the order that the class's {@link FixMethodOrder} annotation selects.
 */
public class MethodSorter {

    public static Method[] sortedDeclaredMethods(Class<?> clazz){
        Comparator<Method> comparator = comparatorFor(clazz.getAnnotation(FixMethodOrder.class));
        Method[] methods = clazz.getDeclaredMethods();
        // JUnit's MethodSorters.JVM supplies a null comparator, so the methods keep the order
        // getDeclaredMethods returned.
        if (comparator != null) {
            Arrays.sort(methods, comparator);
        }
        return methods;
    }

    public static Comparator<Method> comparatorFor(FixMethodOrder methodOrderAnnotation) {
        if(methodOrderAnnotation ==null){
            return hashComparator;
        }else{
            return methodOrderAnnotation.value().getComparator();
        }
    }

    public static final Comparator<Method> nameComparator = new Comparator<Method>() {
        @Override
        public int compare(Method m1, Method m2) {
            int i = m1.getName().compareTo(m2.getName());
            if (i != 0) {
                return i;
            }
            // Same-name overloads differ in toString, which includes parameter types, so they
            // still get a fixed order.
            return m1.toString().compareTo(m2.toString());
        }
    };

    public static final Comparator<Method> hashComparator = new Comparator<Method>() {
        @Override
        public int compare(Method m1, Method m2) {
            int i1 = m1.getName().hashCode();
            int i2 = m2.getName().hashCode();
            if (i1 != i2) {
                // Compares instead of subtracting, since i1 - i2 can overflow when the two hashes
                // have opposite signs.
                return i1 < i2 ? -1 : 1;
            }
            // Equal hashes fall back to name order. For example, "Aa" and "BB" both hash to 2112,
            // so Aa sorts first.
            return nameComparator.compare(m1, m2);
        }
    };
}
