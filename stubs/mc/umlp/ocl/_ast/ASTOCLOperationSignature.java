// Stand-in for the OCL language: the signature of an operation constraint.
package mc.umlp.ocl._ast;

import mc.ast.ASTNode;

public interface ASTOCLOperationSignature extends ASTNode {

  ASTOCLParameters getOCLParameters();
}
