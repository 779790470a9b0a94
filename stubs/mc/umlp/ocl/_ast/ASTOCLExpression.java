// Stand-in for the OCL language: an expression.
package mc.umlp.ocl._ast;

import mc.ast.ASTCNode;

public abstract class ASTOCLExpression extends ASTCNode implements ASTOCLComprehensionItem {
}
