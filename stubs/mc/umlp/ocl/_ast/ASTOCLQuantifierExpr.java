// Stand-in for the OCL language: a quantifier with its body.
package mc.umlp.ocl._ast;

public abstract class ASTOCLQuantifierExpr extends ASTOCLExpression {

  protected ASTOCLCollectionVarDeclaration declaration;

  protected ASTOCLExpression expression;

  public ASTOCLQuantifierExpr(ASTOCLCollectionVarDeclaration declaration, ASTOCLExpression expression) {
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
