/*
 * A read-only bean: cardBagRule has a getter but no setter, so it is filled by deserialisation.
 */
package com.telvito.qyyz.entity;

/**
 * The card bag rule text.
 */
public class CardRuleEntity {
    private String cardBagRule;

    public String getCardBagRule() {
        return cardBagRule;
    }
}
