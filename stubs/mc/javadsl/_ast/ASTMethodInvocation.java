// Stand-in for the Java language: a method call a.b.m(x), optionally on a primary as in m().n().
package mc.javadsl._ast;

import java.util.List;

public class ASTMethodInvocation extends ASTWithExpression implements ASTExpression {

  protected List<String> name;
  protected ASTArguments arguments;

  public ASTMethodInvocation(ASTExpression qualification, List<String> name, ASTArguments arguments) {
    super(qualification);
    this.name = name;
    this.arguments = arguments;
  }

  public List<String> getName() {
    return name;
  }

  public ASTArguments getArguments() {
    return arguments;
  }
}
