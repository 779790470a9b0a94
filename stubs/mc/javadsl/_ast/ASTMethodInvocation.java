// Stand-in for the outside Java language: a method call a.b.m(x), optionally on a primary as in m().n().
package mc.javadsl._ast;

import java.util.List;

import mc.ast.ASTCNode;

public class ASTMethodInvocation extends ASTCNode implements ASTExpression {

  protected ASTExpression qualification;
  protected List<String> name;
  protected ASTArguments arguments;

  public ASTMethodInvocation(ASTExpression qualification, List<String> name, ASTArguments arguments) {
    this.qualification = qualification;
    this.name = name;
    this.arguments = arguments;
  }

  public ASTExpression getQualification() {
    return qualification;
  }

  public List<String> getName() {
    return name;
  }

  public ASTArguments getArguments() {
    return arguments;
  }
}
