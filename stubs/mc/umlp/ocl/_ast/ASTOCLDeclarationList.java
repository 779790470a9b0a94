// Stand-in for the outside OCL language: the let declarations of an operation constraint.
package mc.umlp.ocl._ast;

import java.util.*;

import mc.ast.ASTCNode;

public class ASTOCLDeclarationList extends ASTCNode {

  protected List<ASTOCLDeclaration> list = new ArrayList<>();

  public List<ASTOCLDeclaration> getList() {
    return list;
  }

  public int size() {
    return list.size();
  }

  public ASTOCLDeclaration get(int index) {
    return list.get(index);
  }
}
