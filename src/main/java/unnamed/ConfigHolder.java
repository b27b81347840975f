/*
 * Builds and holds one RuleSet from two rule inputs and a config, passing 23 as the final
 * argument.
 */
package unnamed;

public final class ConfigHolder {
    public final RuleSet ruleSet;

    public ConfigHolder(RuleInput first, RuleInput second, RuleConfig config) {
        this.ruleSet = new RuleSet(first, second, config, 23);
    }
}
