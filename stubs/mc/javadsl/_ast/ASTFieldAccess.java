// Stand-in for the Java language: field access on a parenthesized or invoked primary, e.g. (x.y).f.
package mc.javadsl._ast;

public class ASTFieldAccess extends ASTWithExpression implements ASTExpression {

  protected String name;

  public ASTFieldAccess(ASTExpression qualification, String name) {
    super(qualification);
    this.name = name;
  }

  public ASTExpression getQualification() {
    return expression;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
