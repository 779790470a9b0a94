// Stand-in for the OCL language: the items of a comprehension.
package mc.umlp.ocl._ast;

public class ASTOCLComprehensionItemList extends ASTOCLList<ASTOCLComprehensionItem> {
}
