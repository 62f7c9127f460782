#!/usr/bin/env bash
# Run by Maven (generate-sources). Unpacks the AARs that maven-dependency-plugin copied to
# target/aars, puts their classes on the class paths, links the app's and the libraries' resources
# with Debian's aapt (writing R and target/app.ap_ for Robolectric), and stages the sources to
# compile into target/staged: src/main/java and stubs/, less the files listed in not-compiling.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/test-classes

# 1. AARs: classes.jar (and libs/*.jar) into target/classes (androidx.test's into target/test-classes)
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  out=$T/classes; case "$name" in monitor-*) out=$T/test-classes;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$out" -x 'META-INF/*'
  done
  case "$name" in refresh-layout-*) python3 scripts/jetify.py "$out/com/scwang";; esac
  # aapt 1 rewrites (BUILD-NOTES.md): ids in values, android: attr formats, repeated attrs, @id in layouts
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec perl -0pi -e '
      s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
      s/<id name="([^"]*)">\s*<\/id>/<item type="id" name="$1"\/>/g;
      s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;
      s/<attr\s+format="[^"]*"\s+(name="android:[^"]*")/<attr $1/g;
      s{(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)}{my($a,$b,$c)=($1,$2,$3); my %s;
        $b =~ s/(\s*<attr name="([^"]+)"[^>]*?(?:\/>|>.*?<\/attr>))/$s{$2}++ ? "" : $1/gse; "$a$b$c"}gse;' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  fi
  touch "$dir/.done"
done

# 2. Sources: everything under src/main/java and stubs/ that is not listed in not-compiling.txt
rm -rf $T/staged; mkdir -p $T/staged
grep -v '^\s*\(#\|$\)' not-compiling.txt | sort -u > $T/not-compiling.sorted || true
{ find src/main/java -type f \( -name '*.java' -o -name '*.kt' \); if [ -d stubs ]; then find stubs -type f \( -name "*.java" -o -name "*.kt" \); fi; } \
  | sort | comm -23 - $T/not-compiling.sorted | while read -r f; do
    rel=${f#src/main/java/}; [ "$rel" = "$f" ] && rel=${f#stubs/*/}   # staged by package path
    mkdir -p "$T/staged/$(dirname "$rel")"; ln -sf "$PWD/$f" "$T/staged/$rel"
  done

# 3. Resources: the app's res first, then each AAR's; one R per package
rm -rf $T/r; mkdir -p $T/r
# RES_OVERLAY (optional): an extra res folder, to see which files compile before their resources are written
ress=(-S src/main/res ${RES_OVERLAY:+-S "$RES_OVERLAY"}); pkgs=(org.litepal com.mobile.auth butterknife)
for dir in $T/aar/*/; do
  [ -d "$dir/res" ] && ress+=(-S "$dir/res")
  [ -d "$dir/res" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -A src/main/assets "${ress[@]}" \
  -I $FRAMEWORK -J $T/r -F $T/app.ap_ --extra-packages "$extra"
# the R classes are compiled here, so that kotlinc meets the libraries' packages only as class files
javac -nowarn -encoding UTF-8 -d $T/classes $(find $T/r -name R.java)
