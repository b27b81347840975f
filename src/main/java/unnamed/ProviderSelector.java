package unnamed;

public final class ProviderSelector extends Lambda implements Action {
   // 0 creates a provider, any other value returns the holder if it is not empty
   public final int mode;
   public final ProviderHolder holder;

   public ProviderSelector(ProviderHolder holder, int mode) {
      super(0);
      this.mode = mode;
      this.holder = holder;
   }

   @Override
   public final Object invoke() {
      switch (mode) {
         case 0:
            // holder must be non-null here; the other branch allows null.
            return (Provider) holder.factory.invoke();
         default:
            Object result;
            // A null holder or a zero count gives null.
            if (holder != null && holder.getState().getCount() != 0) {
               result = holder;
            } else {
               result = null;
            }

            return result;
      }
   }
}
