// Stand-in for the framework: an import statement of a compilation unit.
package mc.common._ast;

import java.util.*;

import mc.ast.ASTCNode;

public class ASTMCImportStatement extends ASTCNode {

  protected List<String> importList = new ArrayList<>();

  protected boolean star;

  public List<String> getImportList() {
    return importList;
  }

  public boolean isStar() {
    return star;
  }

  public void setStar(boolean star) {
    this.star = star;
  }
}
