// Stand-in for the OCL language: a forall quantifier with its body.
package mc.umlp.ocl._ast;

public class ASTOCLForallExpr extends ASTOCLQuantifierExpr {

  public ASTOCLForallExpr(ASTOCLCollectionVarDeclaration declaration, ASTOCLExpression expression) {
    super(declaration, expression);
  }
}
