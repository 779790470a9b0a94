// Stand-in for the OCL language: a let variable with optional type.
package mc.umlp.ocl._ast;

import mc.types._ast.ASTType;

public class ASTOCLVariableDeclaration extends ASTOCLNamed implements ASTOCLDeclaration {

  protected ASTType type;

  protected ASTOCLExpression expression;

  public ASTOCLVariableDeclaration(ASTType type, String name, ASTOCLExpression expression) {
    this.type = type;
    this.name = name;
    this.expression = expression;
  }

  public ASTType getType() {
    return type;
  }

  public ASTOCLExpression getExpression() {
    return expression;
  }
}
