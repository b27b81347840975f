/*
 * Builds four NavigationAction2 instances over one NavViewModel, told apart only by the ints 4 to
 * 7; getClass makes a null model fail before any is built.
 */
package unnamed;

public final class ProfileSources {
    public final NavigationAction2 primary;
    public final NavigationAction2 quaternary;
    public final NavigationAction2 secondary;
    public final NavigationAction2 tertiary;

    public ProfileSources(NavViewModel navViewModel) {
        navViewModel.getClass();
        this.primary = new NavigationAction2(navViewModel, 4);
        this.secondary = new NavigationAction2(navViewModel, 5);
        this.tertiary = new NavigationAction2(navViewModel, 6);
        this.quaternary = new NavigationAction2(navViewModel, 7);
    }
}
