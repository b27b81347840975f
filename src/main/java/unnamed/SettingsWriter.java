/*
 * One-argument callback that writes a captured string into its argument, chosen by kind: kind 0
 * sets it as a property receiver's label, kind 1 stores it in a StringHolder, kind 2 sets it as
 * the description together with role 5, and any other kind sets only the description. Every kind
 * returns the unit value.
 */
package unnamed;

public final class SettingsWriter extends ArityLambda implements UnaryFunction {
    public final int kind;
    public final String $destination;

    public SettingsWriter(String str, int i) {
        super(1);
        this.kind = i;
        this.$destination = str;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        String str = this.$destination;
        switch (i) {
            case 0:
                PropertyReceiver receiver = (PropertyReceiver) obj;
                PropertyKey key = PropertyKeys.LABEL;
                PropertyRef property = PropertyAccessors.properties[2];
                receiver.set(key, str);
                return unit;
            case 1:
                StringHolder holder = (StringHolder) obj;
                // getClass makes a null holder throw before the store.
                holder.getClass();
                holder.value = str;
                return unit;
            case 2:
                PropertyReceiver receiver2 = (PropertyReceiver) obj;
                PropertyAccessors.setDescription(receiver2, str);
                PropertyAccessors.setRole(receiver2, 5);
                return unit;
            default:
                PropertyAccessors.setDescription((PropertyReceiver) obj, str);
                return unit;
        }
    }
}
