/*
 * Creates view models, giving an Application to classes that extend ApplicationViewModel through
 * their public single-Application constructor, and sending other classes to the inherited create
 * or to Instantiator. The Application comes from the field set by the two-argument constructor.
 * When that field is null, it comes from the creation extras under applicationKey, so an instance
 * built with the no-argument constructor works only through create with extras.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public class ApplicationViewModelFactory extends InstanceFactory {
    public static ApplicationViewModelFactory instance;
    /**
     * Key under which create(Class, ViewModelExtras) looks up the Application in the extras.
     */
    public static final ConfigValueSupplier applicationKey;
    public final Application application;

    static {
        applicationKey = new ConfigValueSupplier(3);
    }

    public ApplicationViewModelFactory() {
        this(null, 0);
    }

    public ApplicationViewModelFactory(Application application, int flags) {
        this.application = application;
    }

    @Override
    public BaseViewModel create(Class modelClass) {
        Application application = this.application;
        if (application != null) {
            return instantiateViewModel(modelClass, application);
        }
        ErrorHelper.raise("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
        return null;
    }

    @Override
    public BaseViewModel create(Class modelClass, ViewModelExtras extras) {
        if (application != null) {
            return create(modelClass);
        }
        Application application = (Application) extras.get(applicationKey);
        if (application != null) {
            return instantiateViewModel(modelClass, application);
        }
        if (!ApplicationViewModel.class.isAssignableFrom(modelClass)) {
            return Instantiator.newInstance(modelClass);
        }
        ArgumentErrors.raise("CreationExtras must have an application by `APPLICATION_KEY`");
        return null;
    }

    public final BaseViewModel instantiateViewModel(Class modelClass, Application application) {
        if (ApplicationViewModel.class.isAssignableFrom(modelClass)) {
            try {
                // getConstructor finds only public constructors, so the class needs a public
                // constructor taking exactly one Application. Each of the four reflective failures
                // is rethrown with a message that names the class.
                BaseViewModel viewModel = (BaseViewModel) modelClass.getConstructor(Application.class).newInstance(application);
                return viewModel;
            } catch (NoSuchMethodException e) {
                StringBuilder message = StringBuilders.of(modelClass, "Cannot create an instance of ");
                ExceptionUtils.rethrow(message, e);
                return null;
            } catch (IllegalAccessException e2) {
                StringBuilder message2 = StringBuilders.of(modelClass, "Cannot create an instance of ");
                ExceptionUtils.rethrow(message2, e2);
                return null;
            } catch (InstantiationException e3) {
                StringBuilder message3 = StringBuilders.of(modelClass, "Cannot create an instance of ");
                ExceptionUtils.rethrow(message3, e3);
                return null;
            } catch (InvocationTargetException e4) {
                StringBuilder message4 = StringBuilders.of(modelClass, "Cannot create an instance of ");
                ExceptionUtils.rethrow(message4, e4);
                return null;
            }
        }
        // Classes outside ApplicationViewModel do not receive the Application and go to the
        // inherited create.
        return super.create(modelClass);
    }
}
