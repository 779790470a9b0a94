// Stand-in for the framework: base class of the AST nodes; children are found by reflection.
package mc.ast;

import java.lang.reflect.*;
import java.util.*;

public abstract class ASTCNode implements ASTNode {

  private ASTNode parent;

  private Map<String, Object> annotations = new HashMap<>();

  public ASTNode get_Parent() {
    return parent;
  }

  public void set_Parent(ASTNode parent) {
    this.parent = parent;
  }

  public Object get_Annotation(String key) {
    return annotations.get(key);
  }

  public void set_Annotation(String key, Object value) {
    annotations.put(key, value);
  }

  /** Fields of node type and collections of nodes, superclass fields first. */
  public List<ASTNode> get_Children() {
    LinkedList<Class<?>> classes = new LinkedList<>();
    for (Class<?> c = getClass(); c != ASTCNode.class; c = c.getSuperclass()) {
      classes.addFirst(c);
    }
    List<ASTNode> children = new ArrayList<>();
    try {
      for (Class<?> c : classes) {
        for (Field f : c.getDeclaredFields()) {
          if (Modifier.isStatic(f.getModifiers())) {
            continue;
          }
          f.setAccessible(true);
          Object value = f.get(this);
          if (value instanceof ASTNode) {
            children.add((ASTNode) value);
          } else if (value instanceof Collection) {
            for (Object o : (Collection<?>) value) {
              if (o instanceof ASTNode) {
                children.add((ASTNode) o);
              }
            }
          }
        }
      }
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    return children;
  }

  protected <T extends ASTNode> T adopt(T child) {
    if (child != null) {
      child.set_Parent(this);
    }
    return child;
  }

  public static void linkParents(ASTNode node) {
    for (ASTNode child : node.get_Children()) {
      child.set_Parent(node);
      linkParents(child);
    }
  }
}
