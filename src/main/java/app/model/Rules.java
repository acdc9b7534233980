/*
 * Data shapes for rules: each Rule has an integer id, a VideoInfo condition borrowed from
 * AdConfig, and a list of field, name and value string triples.
 */
package app.model;

import java.util.List;

public class Rules {

    public static class Rule {
        @serialization.FieldAlias("")
        public AdConfig.VideoInfo condition;
        @serialization.FieldAlias("")
        public List<RuleField> fields;
        @serialization.FieldAlias("")
        public int id;
    }

    public static class RuleField {
        @serialization.FieldAlias("")
        public String field;
        @serialization.FieldAlias("")
        public String name;
        @serialization.FieldAlias("")
        public String value;
    }
}
