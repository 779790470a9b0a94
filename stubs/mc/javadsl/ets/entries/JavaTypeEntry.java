// Stand-in for the Java language: the symbol table entry of a Java type.
package mc.javadsl.ets.entries;

import interfaces2.STEntry;

import java.util.*;

public class JavaTypeEntry extends STEntry {

  protected List<FieldEntry> fields = new ArrayList<>();
  protected List<MethodEntry> methods = new ArrayList<>();
  protected List<JavaTypeEntry> interfaces = new ArrayList<>();
  protected JavaTypeEntry superClass;

  public JavaTypeEntry() {
    originalLanguage = "JAVA_LANGUAGE_ID";
  }

  public String getKind() {
    return "JavaType";
  }

  protected JavaTypeEntry version() {
    return bestKnownVersion instanceof JavaTypeEntry v ? v : this;
  }

  public String getOriginalLanguage() {
    return version() == this ? originalLanguage : version().getOriginalLanguage();
  }

  public String getModelName() {
    return version() == this ? modelName : version().getModelName();
  }

  public List<FieldEntry> getFields() {
    return version() == this ? fields : version().getFields();
  }

  public List<MethodEntry> getMethods() {
    return version() == this ? methods : version().getMethods();
  }

  public JavaTypeEntry getSuperClass() {
    return version() == this ? superClass : version().getSuperClass();
  }

  public List<JavaTypeEntry> getSuperTypes() {
    if (version() != this) {
      return version().getSuperTypes();
    }
    List<JavaTypeEntry> result = new ArrayList<>(interfaces);
    if (superClass != null) {
      result.add(0, superClass);
    }
    return result;
  }

  public List<JavaTypeEntry> getAllSuperClasses() {
    List<JavaTypeEntry> result = new ArrayList<>();
    for (JavaTypeEntry s = getSuperClass(); s != null && !result.contains(s); s = s.getSuperClass()) {
      result.add(s);
    }
    return result;
  }

  public boolean isAbstract() {
    return version() != this && version().isAbstract();
  }

  public boolean isClass() {
    return version() == this || version().isClass();
  }
}
