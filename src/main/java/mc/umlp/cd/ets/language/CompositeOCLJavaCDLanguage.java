/*
 * Builds the symbol table of one CD compilation unit and hands the framework its adapters, entry
 * creators, deserializer and context conditions. createSymbolTable works in a fixed order: a FULL
 * entry and namespace per type, then each type's supertypes and members, then association ends,
 * then parameters as Java variables, then this and the inherited fields and associations, and last
 * the local variables. The order matters because resolveType looks names up in namespaces that
 * earlier steps filled, and inherit reads supertype lists that addMembers and addEnd fill.
 * resolver and parameters are state of the current run.
 */
package mc.umlp.cd.ets.language;

import interfaces2.*;
import interfaces2.adaptedlanguages.AdaptedLanguageConfigurationProvider;
import interfaces2.coco.AbstractContextCondition;
import interfaces2.language.*;
import interfaces2.loaders.STEntryDeserializer;
import interfaces2.namespaces.NameSpace;
import interfaces2.resolvers.*;

import java.util.*;

import mc.ast.ASTNode;
import mc.helper.NameHelper;
import mc.javadsl._ast.ASTBlockStatement;
import mc.javadsl._ast.ASTLocalVariableDeclaration;
import mc.javadsl._ast.ASTStatement;
import mc.javadsl._ast.ASTVariableDeclarator;
import mc.javadsl.ets.entries.*;
import mc.types.ASTTypesConverter;
import mc.types._ast.*;
import mc.types.ets.Parameter;
import mc.umlp.cd._ast.*;
import mc.umlp.cd.ets.adapters.*;
import mc.umlp.cd.ets.check.CDJavaDefaultContextConditionCreator;
import mc.umlp.cd.ets.entries.*;
import mc.umlp.cd.ets.loaders.CDEntryDeserializer;
import mc.umlp.ets.Visibility;
import mc.umlp.ocl.ets.entries.OCLTypeEntryCreator;

/**
 * The symbol table side of CDs with embedded Java and OCL: makes the CD entries of a model and
 * joins the CD entries to Java and OCL through the eight adapters.
 */
public class CompositeOCLJavaCDLanguage implements ILanguage {

  /**
   * Eight providers, one each for CD types, fields, associations and methods to Java and to OCL.
   */
  protected List<AdaptedLanguageConfigurationProvider<?, ?>> providers = List.of(
      CDTypeToJavaAdapter.getConfigurationProvider(), CDFieldToJavaAdapter.getConfigurationProvider(),
      CDAssociationToJavaAdapter.getConfigurationProvider(), CDMethodToJavaAdapter.getConfigurationProvider(),
      CDTypeToOCLAdapter.getConfigurationProvider(), CDFieldToOCLAdapter.getConfigurationProvider(),
      CDAssociationToOCLAdapter.getConfigurationProvider(), CDMethodToOCLAdapter.getConfigurationProvider());

  protected Resolver resolver;

  /** Parameters become Java fields of the method's namespace once all CD types are complete. */
  protected Map<Parameter<CDTypeEntry>, NameSpace> parameters = new HashMap<>();

  public List<AdaptedLanguageConfigurationProvider<?, ?>> getConfigurationProviders() {
    return providers;
  }

  public List<IEntryCreator> getEntryCreators() {
    return List.of(CDTypeEntryCreator.getInstance(), JavaTypeEntryCreator.getInstance(),
        OCLTypeEntryCreator.getInstance());
  }

  public Collection<STEntryDeserializer> getDeserializers() {
    return List.of(new CDEntryDeserializer());
  }

  public AbstractContextCondition getContextConditions() {
    return CDJavaDefaultContextConditionCreator.createConditions();
  }

  /** One namespace for the model, each type and each method or constructor. */
  public void createSymbolTable(ASTNode ast, Resolver resolver) {
    // The resolver is kept for resolveType, and parameters is cleared so a previous unit's
    // parameters are not added again.
    this.resolver = resolver;
    parameters.clear();
    ASTMCCompilationUnit unit = (ASTMCCompilationUnit) ast;
    ASTCDDefinition cd = unit.getType();
    String model = unit.get_root().getName();
    // The model namespace holds the unit's imports, so types are resolved against them.
    NameSpace modelNs = new NameSpace(resolver, model, unit);
    unit.getImportStatements().forEach(i -> modelNs.addImport(NameHelper.importStatementToString(i)));
    Map<CDTypeEntry, ASTCDType> types = new HashMap<>();
    List<CDTypeEntry> entries = new ArrayList<>();
    for (ASTCDType type : cd.getTypes()) {
      CDTypeEntry entry = new CDTypeEntry();
      // Entry names are the model name plus the type name, and each entry is FULL from the start.
      entry.setName(model + "." + type.getName());
      entry.setModelName(model);
      // Any type that is neither a class nor an interface is flagged as an enum.
      entry.getFlags().add(type instanceof ASTCDClass ? "class" : type instanceof ASTCDInterface ? "interface" : "enum");
      entry.setAbstract(type.getModifier().isAbstract());
      entry.setFinal(type.getModifier().isFinal());
      entry.setEntryState(STEntryState.FULL, entry);
      modelNs.add(entry);
      NameSpace typeNs = new NameSpace(modelNs, type);
      // A class's type parameters become entries of its namespace, so member types that name them
      // resolve.
      if (type instanceof ASTCDClass) {
        ((ASTCDClass) type).getTypeParameters().forEach(t -> typeNs.add(CDTypeEntryCreator.getInstance().create(t)));
      }
      types.put(entry, type);
      entries.add(entry);
    }
    // Members are added only after every type is in the model namespace, so a member may use a
    // type declared later in the model.
    for (CDTypeEntry entry : entries) {
      addMembers(types.get(entry), entry);
    }
    // A direction ending in ">" lets left reach right, and one starting with "<" lets right reach
    // left; "<->" adds both ends. types.get gives null for a type of another model, and addEnd
    // then adds no end to it.
    for (ASTCDAssociation association : cd.getAssociations()) {
      CDTypeEntry left = resolveType(association.getLeftReferenceType(), modelNs);
      CDTypeEntry right = resolveType(association.getRightReferenceType(), modelNs);
      if (association.getDirection().endsWith(">")) {
        addEnd(left, types.get(left), right, association.getRightRole(), association.getRightCardinality(),
            association.getName());
      }
      if (association.getDirection().startsWith("<")) {
        addEnd(right, types.get(right), left, association.getLeftRole(), association.getLeftCardinality(),
            association.getName());
      }
    }
    for (Parameter<CDTypeEntry> parameter : parameters.keySet()) {
      // Each parameter goes into the method namespace that addMethod recorded for it.
      addVariable(parameter.getName(), parameter.getType(), parameters.get(parameter));
    }
    // For each type the inherited list serves as a breadth-first worklist and a visited set, so a
    // supertype met twice through a diamond or a cycle is processed once. Example: C extends B and
    // B extends A gives [C], then [C, B], then [C, B, A].
    for (CDTypeEntry entry : entries) {
      NameSpace ns = NameSpace.of(types.get(entry));
      addVariable("this", entry, ns);
      List<CDTypeEntry> inherited = new ArrayList<>(List.of(entry));
      for (int i = 0; i < inherited.size(); i++) {
        for (CDTypeEntry superType : inherited.get(i).getSuperTypes()) {
          if (!inherited.contains(superType)) {
            inherited.add(superType);
            // Nearer supertypes are handled first, so a field of B hides a field of A with the
            // same name.
            inherit(superType.getFields(), ns);
            inherit(superType.getAssociations(), ns);
          }
        }
      }
    }
    addLocals(cd);
  }

  /** A Java variable (parameter, local variable or this) of the namespace. */
  protected void addVariable(String name, CDTypeEntry type, NameSpace ns) {
    // Variables are Java field entries whose type is the CD type adapted to Java.
    FieldEntry field = new FieldEntry();
    field.setName(name);
    field.setType(CDToJavaAdapterFactory.create(type));
    ns.add(field);
  }

  /** The members of a super type that no member of the type's namespace of that name hides. */
  protected void inherit(List<? extends ISTEntry> members, NameSpace ns) {
    for (ISTEntry member : members) {
      boolean hidden = false;
      for (ISTEntry e : ns.getEntries()) {
        // A method of the same name does not hide a field or association, but any other entry
        // does, including those added by earlier inherit calls.
        hidden |= e.getName().equals(member.getName()) && !(e instanceof CDMethodEntry);
      }
      if (!hidden) {
        ns.add(member);
      }
    }
  }

  /** A local variable is known from its declaration to the end of its block. */
  protected void addLocals(ASTNode node) {
    if (node instanceof ASTBlockStatement) {
      NameSpace ns = NameSpace.of(node);
      for (ASTStatement s : ((ASTBlockStatement) node).getStatements()) {
        // Each statement is annotated with the namespace in force at that point. A declaration
        // opens a nested namespace, so only the statements after it see its variables.
        s.set_Annotation(NameSpace.ANNOTATION, ns);
        if (s instanceof ASTLocalVariableDeclaration) {
          ns = new NameSpace(ns, s);
          // The type is resolved once, and all declarators of one declaration share it.
          CDTypeEntry type = resolveType(((ASTLocalVariableDeclaration) s).getType(), ns);
          for (ASTVariableDeclarator d : ((ASTLocalVariableDeclaration) s).getDeclarators()) {
            addVariable(d.getName(), type, ns);
          }
        }
      }
    }
    // The walk reaches every node of the definition, so blocks nested inside blocks are handled
    // too.
    for (ASTNode child : node.get_Children()) {
      addLocals(child);
    }
  }

  protected void addMembers(ASTCDType type, CDTypeEntry entry) {
    NameSpace ns = NameSpace.of(type);
    // The type's namespace is the one created in the first pass.
    type.getSuperclasses().forEach(s -> entry.getSuperClasses().add(resolveType(s, ns)));
    type.getInterfaces().forEach(s -> entry.getInterfaces().add(resolveType(s, ns)));
    for (ASTCDAttribute attribute : type.getAttributes()) {
      addField(attribute.getName(), resolveType(attribute.getType(), ns), entry, ns);
    }
    if (type instanceof ASTCDEnum) {
      for (ASTCDEnumConstant constant : ((ASTCDEnum) type).getConstants()) {
        // Enum constants become fields whose type is their own enum.
        addField(constant.getName(), entry, entry, ns);
      }
    }
    for (ASTCDConstructor c : type.getConstructors()) {
      // Constructors get no type parameters and return the type that owns them.
      addMethod(c, List.of(), entry, ns).setReturnType(entry);
    }
    for (ASTCDMethod m : type.getMethods()) {
      // addMethod runs first and creates the method namespace, so the return type can name the
      // method's type parameters. A return type that is not an ASTType gives the FULL void entry.
      addMethod(m, m.getTypeParameters(), entry, ns).setReturnType(m.getReturnType() instanceof ASTType t
          ? resolveType(t, NameSpace.of(m)) : CDTypeEntryCreator.getInstance().create("void"));
    }
  }

  protected void addField(String name, CDTypeEntry type, CDTypeEntry owner, NameSpace ns) {
    CDFieldEntry field = new CDFieldEntry();
    field.setName(name);
    field.setType(type);
    field.setModelName(owner.getModelName());
    field.setEntryState(STEntryState.FULL, field);
    // The field goes both into the owner's list, which inheritance reads, and into the namespace.
    owner.getFields().add(field);
    ns.add(field);
  }

  protected CDMethodEntry addMethod(ASTCDOperation node, List<String> typeParameters, CDTypeEntry owner,
      NameSpace ns) {
    ASTModifier modifier = node.getModifier();
    CDMethodEntry method = new CDMethodEntry();
    method.setName(node.getName());
    method.setModelName(owner.getModelName());
    method.setDefiningType(owner);
    // private takes precedence over protected, and with neither the method is public.
    method.setVisibility(modifier.isPrivate() ? Visibility.PRIVATE
        : modifier.isProtected() ? Visibility.PROTECTED : Visibility.PUBLIC);
    // Only these three keywords become flags.
    for (String flag : List.of("abstract", "final", "static")) {
      if (modifier.getKeywords().contains(flag)) {
        method.getFlags().add(flag);
      }
    }
    if (node instanceof ASTCDConstructor) {
      method.getFlags().add("constructor");
    }
    if (node.getBody() != null) {
      method.getFlags().add("body");
    }
    if (node.getParameters().stream().anyMatch(ASTCDParameter::isEllipsis)) {
      method.getFlags().add("ellipsis");
    }
    method.setEntryState(STEntryState.FULL, method);
    owner.getMethods().add(method);
    ns.add(method);
    // The method namespace nests in the type namespace and holds the type parameters, and each
    // parameter is recorded with it for the later parameter pass.
    NameSpace methodNs = new NameSpace(ns, node);
    for (String t : typeParameters) {
      CDTypeEntry typeParameter = CDTypeEntryCreator.getInstance().create(t);
      methodNs.add(typeParameter);
      method.getTypeParameters().add(typeParameter);
    }
    for (ASTCDParameter p : node.getParameters()) {
      Parameter<CDTypeEntry> parameter = new Parameter<>(p.getName(), resolveType(p.getType(), methodNs));
      method.getParameters().add(parameter);
      parameters.put(parameter, methodNs);
    }
    node.getExceptions().forEach(e -> method.getExceptions().add(resolveType(e, methodNs)));
    return method;
  }

  /** The association end that leads from source to target; the role defaults to the target's name. */
  protected void addEnd(CDTypeEntry source, ASTCDType sourceNode, CDTypeEntry target, String role,
      ASTCDCardinality cardinality, String assocName) {
    // A null node means the source type is not of this model, and no end is added.
    if (sourceNode == null) {
      return;
    }
    String simple = NameHelper.getSimplenameFromComplexname(target.getName());
    CDAssociationEntry end = new CDAssociationEntry();
    // Example: target "M.Person" with no role gives the role "person".
    end.setName(role != null ? role : Character.toLowerCase(simple.charAt(0)) + simple.substring(1));
    end.setAssocName(assocName);
    end.setTargetType(target);
    // Without a cardinality a new empty ASTCDCardinality is used.
    end.setTargetCardinality(cardinality != null ? cardinality : new ASTCDCardinality());
    end.setModelName(source.getModelName());
    end.setEntryState(STEntryState.FULL, end);
    source.getAssociations().add(end);
    NameSpace.of(sourceNode).add(end);
  }

  /** The entry of the type in the namespace; warns and keeps the unresolved entry when there is none. */
  protected CDTypeEntry resolveType(ASTType type, NameSpace ns) {
    CDTypeEntry entry = ASTTypesConverter.astTypeToTypeEntry(CDTypeEntryCreator.getInstance(), type);
    // Type arguments are resolved only for their warnings; the results are thrown away.
    if (type instanceof ASTSimpleReferenceType) {
      ((ASTSimpleReferenceType) type).getTypeArguments().forEach(t -> resolveType(t, ns));
    }
    // Array suffixes are removed before lookup, so "Person[][]" is looked up as "Person".
    String name = entry.getName().replace("[]", "");
    ISTEntry found = null;
    try {
      found = resolver.resolve(name, "CDType", ns);
    } catch (AmbigousException e) {
      // An ambiguous name leaves found as null, so the missing-type warning follows as well.
      resolver.getErrorDelegator().addWarning(e.getMessage(), EtsErrorCode.QualificationFailed);
    }
    if (found == null) {
      resolver.getErrorDelegator().addWarning("0xA1104 Type " + name + " cannot be resolved",
          EtsErrorCode.QualificationFailed);
      return entry;
    }
    // For an array the converted entry is returned, not the element type that was found; otherwise
    // the entry found is returned.
    return name.equals(entry.getName()) ? (CDTypeEntry) found : entry;
  }
}
