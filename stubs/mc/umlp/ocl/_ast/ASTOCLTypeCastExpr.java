// Stand-in for the OCL language: a cast, (Type) primary.
package mc.umlp.ocl._ast;

import mc.types._ast.ASTType;

public class ASTOCLTypeCastExpr extends ASTOCLPrimary {

  protected ASTType type;

  protected ASTOCLPrimary expression;

  public ASTOCLTypeCastExpr(ASTType type, ASTOCLPrimary expression) {
    this.type = type;
    this.expression = expression;
  }

  public ASTType getType() {
    return type;
  }

  public ASTOCLPrimary getExpression() {
    return expression;
  }
}
