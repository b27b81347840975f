/*
 * Singleton sx5 that writes a TransferBundle through a BindingTarget as three named fields. Each
 * descriptor is built once with a frozen ConfigAnnotation property map.
 */
package unnamed;

import java.io.IOException;

public final class TransferBundleEncoder implements sx5 {

  /**
   * The IntArgument values 1, 2 and 3 give the three descriptors distinct numbers.
   */
  public static final FieldInfo inferenceLogDescriptor =
      new FieldInfo(
          "inferenceCommonLogEvent",
          ExceptionUtilsKt.freeze(
              SchemaBuilder.propertyMap(ConfigAnnotation.class, new IntArgument(1))));
  public static final FieldInfo imageInfoDescriptor =
      new FieldInfo(
          "imageInfo",
          ExceptionUtilsKt.freeze(
              SchemaBuilder.propertyMap(ConfigAnnotation.class, new IntArgument(2))));
  public static final FieldInfo recognizerOptionsDescriptor =
      new FieldInfo(
          "recognizerOptions",
          ExceptionUtilsKt.freeze(
              SchemaBuilder.propertyMap(ConfigAnnotation.class, new IntArgument(3))));

  public static final TransferBundleEncoder INSTANCE =
      new TransferBundleEncoder();

  @Override
  public final void a(Object input, Object output) throws IOException {
    // A non-TransferBundle input or a non-BindingTarget output throws ClassCastException.
    TransferBundle bundle = (TransferBundle) input;
    BindingTarget writer = (BindingTarget) output;
    // Fields go out in descriptor order: accountStore under inferenceCommonLogEvent, transferState
    // under imageInfo, and errorHandler under recognizerOptions.
    writer.add(inferenceLogDescriptor, bundle.accountStore);
    writer.add(imageInfoDescriptor, bundle.transferState);
    writer.add(recognizerOptionsDescriptor, bundle.errorHandler);
  }
}
