// Stand-in for the outside OCL language: a unary operation (!, not, -).
package mc.umlp.ocl._ast;

public class ASTOCLPrefixExpression extends ASTOCLExpression {

  protected String operator;

  protected ASTOCLExpression expression;

  public ASTOCLPrefixExpression(String operator, ASTOCLExpression expression) {
    this.operator = operator;
    this.expression = expression;
  }

  public String getOperator() {
    return operator;
  }

  public ASTOCLExpression getExpression() {
    return expression;
  }
}
