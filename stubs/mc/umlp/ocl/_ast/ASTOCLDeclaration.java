// Stand-in for the OCL language: a let declaration.
package mc.umlp.ocl._ast;

import mc.ast.ASTNode;

public interface ASTOCLDeclaration extends ASTNode {
}
