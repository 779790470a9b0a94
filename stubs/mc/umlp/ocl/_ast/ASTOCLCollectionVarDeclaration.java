// Stand-in for the OCL language: a collection variable, name in expression.
package mc.umlp.ocl._ast;

public class ASTOCLCollectionVarDeclaration extends ASTOCLNamed implements ASTOCLComprehensionItem {

  protected ASTOCLExpression expression;

  public ASTOCLCollectionVarDeclaration(String name, ASTOCLExpression expression) {
    this.name = name;
    this.expression = expression;
  }

  public ASTOCLExpression getExpression() {
    return expression;
  }
}
