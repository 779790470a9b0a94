// Stand-in for the Java language: an instanceof test.
package mc.javadsl._ast;

import mc.types._ast.ASTType;

public class ASTInstanceofExpression extends ASTWithExpression implements ASTExpression {

  protected ASTType type;

  public ASTInstanceofExpression(ASTExpression expression, ASTType type) {
    super(expression);
    this.type = type;
  }

  public ASTType getType() {
    return type;
  }
}
