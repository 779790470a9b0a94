// Stand-in for the outside OCL language: the items of a comprehension.
package mc.umlp.ocl._ast;

import java.util.*;

import mc.ast.ASTCNode;

public class ASTOCLComprehensionItemList extends ASTCNode {

  protected List<ASTOCLComprehensionItem> list = new ArrayList<>();

  public List<ASTOCLComprehensionItem> getList() {
    return list;
  }

  public int size() {
    return list.size();
  }

  public ASTOCLComprehensionItem get(int index) {
    return list.get(index);
  }
}
