// Stand-in for the OCL language: a comprehension such as Set{x | x in s}, with an optional qualification.
package mc.umlp.ocl._ast;

public class ASTOCLComprehensionPrimary extends ASTOCLPrimary {

  protected String kind;

  protected ASTOCLComprehensionExpressionStyle expression;

  protected ASTOCLPrimary qualification;

  public ASTOCLComprehensionPrimary(String kind, ASTOCLComprehensionExpressionStyle expression,
      ASTOCLPrimary qualification) {
    this.kind = kind;
    this.expression = expression;
    this.qualification = qualification;
  }

  public String getCollectionKind() {
    return kind;
  }

  public ASTOCLComprehensionExpressionStyle getExpression() {
    return expression;
  }

  public ASTOCLPrimary getQualification() {
    return qualification;
  }

  public void setQualification(ASTOCLPrimary qualification) {
    this.qualification = adopt(qualification);
  }
}
