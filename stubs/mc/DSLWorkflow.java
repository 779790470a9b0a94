// Stand-in for the framework: an execution unit that runs on roots of one class.
package mc;

public abstract class DSLWorkflow<T> {

  public DSLWorkflow(Class<T> responsibleClass) {
  }

  public abstract void run(T root);
}
