// Stand-in for the outside Java language: field access on a parenthesized or invoked primary, e.g. (x.y).f.
package mc.javadsl._ast;

import mc.ast.ASTCNode;

public class ASTFieldAccess extends ASTCNode implements ASTExpression {

  protected ASTExpression qualification;
  protected String name;

  public ASTFieldAccess(ASTExpression qualification, String name) {
    this.qualification = qualification;
    this.name = name;
  }

  public ASTExpression getQualification() {
    return qualification;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
