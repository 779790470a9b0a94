// Stand-in for the outside OCL language: a exists quantifier with its body.
package mc.umlp.ocl._ast;

public class ASTOCLExistsExpr extends ASTOCLExpression {

  protected ASTOCLCollectionVarDeclaration declaration;

  protected ASTOCLExpression expression;

  public ASTOCLExistsExpr(ASTOCLCollectionVarDeclaration declaration, ASTOCLExpression expression) {
    this.declaration = declaration;
    this.expression = expression;
  }

  public ASTOCLCollectionVarDeclaration getDeclaration() {
    return declaration;
  }

  public ASTOCLExpression getExpression() {
    return expression;
  }
}
