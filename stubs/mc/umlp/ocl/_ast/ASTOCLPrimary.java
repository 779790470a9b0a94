// Stand-in for the OCL language: a primary expression.
package mc.umlp.ocl._ast;

public abstract class ASTOCLPrimary extends ASTOCLExpression {
}
