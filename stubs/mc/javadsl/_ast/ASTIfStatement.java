// Stand-in for the outside Java language: an if statement; the else statement may be null.
package mc.javadsl._ast;

import mc.ast.ASTCNode;

public class ASTIfStatement extends ASTCNode implements ASTStatement {

  protected ASTExpression condition;
  protected ASTStatement thenStatement;
  protected ASTStatement elseStatement;

  public ASTIfStatement(ASTExpression condition, ASTStatement thenStatement, ASTStatement elseStatement) {
    this.condition = condition;
    this.thenStatement = thenStatement;
    this.elseStatement = elseStatement;
  }

  public ASTExpression getCondition() {
    return condition;
  }

  public ASTStatement getThenStatement() {
    return thenStatement;
  }

  public ASTStatement getElseStatement() {
    return elseStatement;
  }
}
