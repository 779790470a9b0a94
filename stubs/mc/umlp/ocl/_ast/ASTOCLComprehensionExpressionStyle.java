// Stand-in for the OCL language: the braces of a comprehension, {expression | items}.
package mc.umlp.ocl._ast;

public class ASTOCLComprehensionExpressionStyle extends ASTOCLExpression {

  protected ASTOCLExpression expression;

  protected ASTOCLComprehensionItemList items;

  public ASTOCLComprehensionExpressionStyle(ASTOCLExpression expression, ASTOCLComprehensionItemList items) {
    this.expression = expression;
    this.items = items;
  }

  public ASTOCLExpression getExpression() {
    return expression;
  }

  public ASTOCLComprehensionItemList getComprehensionItems() {
    return items;
  }
}
