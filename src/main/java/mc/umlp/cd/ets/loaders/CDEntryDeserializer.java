/*
 * Reads the exported interface in two passes. The first creates one FULL entry per type line, so
 * that the second can link to types declared later. The second pass fills in flags and supertypes
 * and attaches field, method and assoc lines to the most recent type line. Lists are comma
 * separated, "-" stands for an empty list or no name, and parameters are written as Type:name.
 * Only the type entries are returned, in the order of their lines.
 */
package mc.umlp.cd.ets.loaders;

import interfaces2.*;
import interfaces2.helper.EntryLoadingErrorException;
import interfaces2.loaders.STEntryDeserializer;

import java.util.*;

import mc.types.ets.Parameter;
import mc.umlp.cd._ast.ASTCDCardinality;
import mc.umlp.cd.ets.entries.*;
import mc.umlp.ets.Visibility;

/**
 * Reads the exported interface of a CD model (see CDCreateExportedInterfaceWorkflow). Types of
 * the same model are linked to each other; types of other models stay QUALIFIED.
 */
public class CDEntryDeserializer implements STEntryDeserializer {

  public String getFileEnding() {
    return "cdsym";
  }

  public List<ISTEntry> deserialize(String modelName, String content) throws EntryLoadingErrorException {
    Map<String, CDTypeEntry> types = new LinkedHashMap<>();
    for (String line : content.split("\n")) {
      if (line.startsWith("type ")) {
        // Every type line registers its name, but the second pass accepts only those with five
        // parts.
        types.put(line.split(" ")[1], (CDTypeEntry) entry("CDType", line.split(" ")[1], modelName));
      }
    }
    CDTypeEntry type = null;
    for (String line : content.split("\n")) {
      String[] parts = line.split(" ");
      // A type line makes that type current. Member lines before any type line find no current
      // type and are treated as malformed.
      if (parts[0].equals("type") && parts.length == 5) {
        type = types.get(parts[1]);
        type.getFlags().addAll(list(parts[2]));
        // The lambda reads types.get(parts[1]) because type is reassigned and cannot be captured.
        list(parts[3]).forEach(t -> types.get(parts[1]).getSuperClasses().add(type(t, types)));
        list(parts[4]).forEach(t -> types.get(parts[1]).getInterfaces().add(type(t, types)));
      } else if (parts[0].equals("field") && parts.length == 3 && type != null) {
        CDFieldEntry field = (CDFieldEntry) entry("CDField", parts[1], modelName);
        field.setType(type(parts[2], types));
        type.getFields().add(field);
      } else if (parts[0].equals("method") && parts.length == 7 && type != null) {
        CDMethodEntry method = (CDMethodEntry) entry("CDMethod", parts[1], modelName);
        method.setReturnType(type(parts[2], types));
        method.setVisibility(Visibility.valueOf(parts[3]));
        method.getFlags().addAll(list(parts[4]));
        for (String p : list(parts[5])) {
          // Example: "int:count" gives a parameter named count of the primitive int.
          method.getParameters().add(new Parameter<>(p.split(":")[1], type(p.split(":")[0], types)));
        }
        list(parts[6]).forEach(t -> method.getExceptions().add(type(t, types)));
        method.setDefiningType(type);
        type.getMethods().add(method);
      } else if (parts[0].equals("assoc") && parts.length == 5 && type != null) {
        CDAssociationEntry end = (CDAssociationEntry) entry("CDAssociation", parts[1], modelName);
        end.setTargetType(type(parts[2], types));
        ASTCDCardinality cardinality = new ASTCDCardinality();
        // "0..1" gives bounds 0 and 1; a bound that is not a number throws NumberFormatException
        // rather than the loading exception.
        String[] bounds = parts[3].split("\\.\\.");
        cardinality.setBounds(Integer.parseInt(bounds[0]), Integer.parseInt(bounds[1]));
        end.setTargetCardinality(cardinality);
        end.setAssocName(parts[4].equals("-") ? null : parts[4]);
        type.getAssociations().add(end);
      } else if (!line.isEmpty()) {
        throw new EntryLoadingErrorException("0xA1105 Malformed line in the interface of " + modelName + ": " + line);
      }
    }
    return new ArrayList<>(types.values());
  }

  protected STEntry entry(String kind, String name, String modelName) {
    // The kind string selects the entry class through the factory.
    STEntry entry = (STEntry) CDEntryFactory.getInstance().createEntry(kind);
    entry.setName(name);
    entry.setModelName(modelName);
    entry.setEntryState(STEntryState.FULL, entry);
    return entry;
  }

  protected List<String> list(String text) {
    // Example: "A,B" gives [A, B] and "-" gives an empty list.
    return text.equals("-") ? List.of() : List.of(text.split(","));
  }

  /** A type of this model, a primitive, or a QUALIFIED entry of another model's type. */
  protected CDTypeEntry type(String name, Map<String, CDTypeEntry> types) {
    // A type of this model comes first, then a FULL primitive or void, and otherwise a new
    // QUALIFIED entry, made separately for each occurrence. For other names the entry that create
    // returns is not FULL and is discarded.
    CDTypeEntry primitive = CDTypeEntryCreator.getInstance().create(name);
    return types.containsKey(name) ? types.get(name) : primitive.getEntryState() == STEntryState.FULL ? primitive
        : CDTypeEntryCreator.getInstance().createQualified(name);
  }
}
