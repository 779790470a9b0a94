// Stand-in for the OCL language: an invariant with optional context and name.
package mc.umlp.ocl._ast;

public class ASTOCLInvariant extends ASTOCLNamed {

  protected ASTOCLClassContext context;

  protected ASTOCLExpression expression;

  public ASTOCLInvariant(ASTOCLClassContext context, String name, ASTOCLExpression expression) {
    this.context = context;
    this.name = name;
    this.expression = expression;
  }

  public ASTOCLClassContext getOCLClassContext() {
    return context;
  }

  public ASTOCLExpression getExpression() {
    return expression;
  }
}
