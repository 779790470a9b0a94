// Stand-in for the OCL language: the arguments of a call in a qualified primary.
package mc.umlp.ocl._ast;

public class ASTOCLArgumentQualification extends ASTOCLList<ASTOCLExpression> {
}
