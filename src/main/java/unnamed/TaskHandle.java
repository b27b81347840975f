/*
 * Runs work as a Flow2 and tells whether another handle stands for the same work.
 */
package unnamed;

public interface TaskHandle {
    Flow2 run();

    boolean sameAs(TaskHandle other);

}
