package co.mimelix.yellorecruiter.views
