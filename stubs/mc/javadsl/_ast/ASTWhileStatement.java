// Stand-in for the outside Java language: a while loop.
package mc.javadsl._ast;

import mc.ast.ASTCNode;

public class ASTWhileStatement extends ASTCNode implements ASTStatement {

  protected ASTExpression condition;
  protected ASTStatement body;

  public ASTWhileStatement(ASTExpression condition, ASTStatement body) {
    this.condition = condition;
    this.body = body;
  }

  public ASTExpression getCondition() {
    return condition;
  }

  public ASTStatement getBody() {
    return body;
  }
}
