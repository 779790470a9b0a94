// Stand-in for the framework: the levels at which problems are reported.
package mc;

public class ProblemReport {

  public enum Type {
    ERROR, WARNING, INFO
  }
}
