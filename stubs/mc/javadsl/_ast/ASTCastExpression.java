// Stand-in for the Java language: a cast.
package mc.javadsl._ast;

import mc.ast.ASTCNode;
import mc.types._ast.ASTType;

public class ASTCastExpression extends ASTCNode implements ASTExpression {

  protected ASTType type;
  protected ASTExpression expression;

  public ASTCastExpression(ASTType type, ASTExpression expression) {
    this.type = type;
    this.expression = expression;
  }

  public ASTType getType() {
    return type;
  }

  public ASTExpression getExpression() {
    return expression;
  }
}
