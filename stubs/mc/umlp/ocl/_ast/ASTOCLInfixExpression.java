// Stand-in for the OCL language: an operation; a unary one has no left operand.
package mc.umlp.ocl._ast;

public class ASTOCLInfixExpression extends ASTOCLExpression {

  protected ASTOCLExpression left;

  protected String operator;

  protected ASTOCLExpression right;

  public ASTOCLInfixExpression(ASTOCLExpression left, String operator, ASTOCLExpression right) {
    this.left = left;
    this.operator = operator;
    this.right = right;
  }

  public ASTOCLExpression getLeft() {
    return left;
  }

  public String getOperator() {
    return operator;
  }

  public ASTOCLExpression getRight() {
    return right;
  }
}
