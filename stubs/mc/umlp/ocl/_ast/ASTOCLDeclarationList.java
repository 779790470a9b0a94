// Stand-in for the OCL language: the let declarations of an operation constraint.
package mc.umlp.ocl._ast;

public class ASTOCLDeclarationList extends ASTOCLList<ASTOCLDeclaration> {
}
