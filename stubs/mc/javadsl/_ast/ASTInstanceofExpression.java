// Stand-in for the outside Java language: an instanceof test.
package mc.javadsl._ast;

import mc.ast.ASTCNode;
import mc.types._ast.ASTType;

public class ASTInstanceofExpression extends ASTCNode implements ASTExpression {

  protected ASTExpression expression;
  protected ASTType type;

  public ASTInstanceofExpression(ASTExpression expression, ASTType type) {
    this.expression = expression;
    this.type = type;
  }

  public ASTExpression getExpression() {
    return expression;
  }

  public ASTType getType() {
    return type;
  }
}
