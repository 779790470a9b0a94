// Stand-in for the OCL language: an item of a comprehension, a collection variable or a filter.
package mc.umlp.ocl._ast;

import mc.ast.ASTNode;

public interface ASTOCLComprehensionItem extends ASTNode {
}
