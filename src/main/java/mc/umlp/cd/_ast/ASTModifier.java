/*
 * Keeps modifier keywords in the order written, with duplicates kept, and answers membership tests
 * on that list. The keywords "public", "static" and "readonly" have no test here, but they are
 * still stored in the list.
 */
package mc.umlp.cd._ast;

import java.util.*;

import mc.ast.ASTCNode;

/**
 * The modifier keywords as written; "/" stands for derived.
 */
public class ASTModifier extends ASTCNode {

  protected List<String> keywords = new ArrayList<>();

  public List<String> getKeywords() {
    return keywords;
  }

  public boolean isProtected() {
    return keywords.contains("protected");
  }

  public boolean isPrivate() {
    return keywords.contains("private");
  }

  public boolean isAbstract() {
    return keywords.contains("abstract");
  }

  public boolean isFinal() {
    return keywords.contains("final");
  }

  /**
   * Either spelling counts, so "/ int x;" and "derived int x;" are both treated as derived.
   */
  public boolean isDerived() {
    return keywords.contains("derived") || keywords.contains("/");
  }
}
