// Stand-in for the OCL language: a parenthesized expression with an optional qualification, (e).a.b.
package mc.umlp.ocl._ast;

public class ASTOCLParenthizedExpr extends ASTOCLPrimary {

  protected ASTOCLExpression expression;

  protected ASTOCLQualifiedPrimary qualification;

  public ASTOCLParenthizedExpr(ASTOCLExpression expression, ASTOCLQualifiedPrimary qualification) {
    this.expression = expression;
    this.qualification = qualification;
  }

  public ASTOCLExpression getExpression() {
    return expression;
  }

  public ASTOCLQualifiedPrimary getQualification() {
    return qualification;
  }
}
