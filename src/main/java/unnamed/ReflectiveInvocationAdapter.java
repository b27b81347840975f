/*
 * Reflective-call hooks chosen by mode: in either mode, shouldSkipMethod reports interface default
 * methods and unsupported calls go to DefaultMethodInvoker. Only mode 1 changes how parameters are
 * described.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;

public final class ReflectiveInvocationAdapter extends ProfileInstallerScreenHelper {
    public final int mode;

    public ReflectiveInvocationAdapter(int i) {
        this.mode = i;
    }

    @Override // unnamed.ProfileInstallerScreenHelper
    public final Object invokeUnsupported(Method method, Class cls, Object obj, Object[] objArr) throws Throwable {
        switch (this.mode) {
            case 0:
                return DefaultMethodInvoker.invoke(method, cls, obj, objArr);
            default:
                return DefaultMethodInvoker.invoke(method, cls, obj, objArr);
        }
    }

    @Override // unnamed.ProfileInstallerScreenHelper
    public final boolean shouldSkipMethod(Method method) {
        switch (this.mode) {
            case 0:
                return method.isDefault();
            default:
                return method.isDefault();
        }
    }

    @Override // unnamed.ProfileInstallerScreenHelper
    public String describeParameter(Method method, int i) {
        switch (this.mode) {
            case 1:
                // Uses the parameter name when the class file records one, giving for example
                // parameter 'id'; otherwise the superclass description is used.
                Parameter parameter = method.getParameters()[i];
                return parameter.isNamePresent() ? "parameter '" + parameter.getName() + "'" : super.describeParameter(method, i);
            default:
                return super.describeParameter(method, i);
        }
    }
}
