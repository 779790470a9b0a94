// Stand-in for the OCL language: a list node.
package mc.umlp.ocl._ast;

import java.util.*;

import mc.ast.ASTCNode;

public abstract class ASTOCLList<T> extends ASTCNode {

  protected List<T> list = new ArrayList<>();

  public List<T> getList() {
    return list;
  }

  public int size() {
    return list.size();
  }

  public T get(int index) {
    return list.get(index);
  }
}
