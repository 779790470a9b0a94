// Stand-in for the symbol table framework: the entries that an AST node (model, type, method) declares.
package interfaces2.namespaces;

import interfaces2.ISTEntry;
import interfaces2.resolvers.Resolver;

import java.util.*;

import mc.ast.ASTNode;

public class NameSpace {

  public static final String ANNOTATION = "namespace";

  protected NameSpace parent;

  protected Resolver resolver;

  protected String modelName;

  protected List<ISTEntry> entries = new ArrayList<>();

  protected List<String> imports = new ArrayList<>();

  public NameSpace(Resolver resolver, String modelName, ASTNode node) {
    this.resolver = resolver;
    this.modelName = modelName;
    node.set_Annotation(ANNOTATION, this);
  }

  public NameSpace(NameSpace parent, ASTNode node) {
    this(parent.resolver, parent.modelName, node);
    this.parent = parent;
  }

  public static NameSpace of(ASTNode node) {
    for (ASTNode n = node; n != null; n = n.get_Parent()) {
      if (n.get_Annotation(ANNOTATION) instanceof NameSpace) {
        return (NameSpace) n.get_Annotation(ANNOTATION);
      }
    }
    return null;
  }

  public NameSpace getParent() {
    return parent;
  }

  public NameSpace getModelNameSpace() {
    return parent == null ? this : parent.getModelNameSpace();
  }

  public Resolver getResolver() {
    return resolver;
  }

  public String getModelName() {
    return modelName;
  }

  public void add(ISTEntry entry) {
    entries.add(entry);
  }

  public List<ISTEntry> getEntries() {
    return entries;
  }

  /** "a.B.*" imports all types of model a.B, "a.B.C" the one type. */
  public void addImport(String qualifiedName) {
    imports.add(qualifiedName);
  }

  public List<String> getImports() {
    return imports;
  }
}
