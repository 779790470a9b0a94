// Stand-in for the outside OCL language: the braces of a comprehension, {expression | items}.
package mc.umlp.ocl._ast;

public class ASTOCLComprehensionExpressionStyle extends ASTOCLExpression {

  protected ASTOCLExpression expression;

  protected ASTOCLComprehensionItemList comprehensionItems;

  public ASTOCLComprehensionExpressionStyle(ASTOCLExpression expression, ASTOCLComprehensionItemList comprehensionItems) {
    this.expression = expression;
    this.comprehensionItems = comprehensionItems;
  }

  public ASTOCLExpression getExpression() {
    return expression;
  }

  public ASTOCLComprehensionItemList getComprehensionItems() {
    return comprehensionItems;
  }
}
